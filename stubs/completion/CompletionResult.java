// Stand-in for the result that ActionTask mode 2 completes its TaskCompletionSource with.
package completion;

public class CompletionResult {
}
