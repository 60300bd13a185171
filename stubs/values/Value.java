// Stand-in for the library value type of common.Constants.DEFAULT (read by ActionTask mode 2).
package values;

public class Value {
}
