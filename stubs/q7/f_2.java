// Stand-in for Firebase's ComponentFactory (f_2): a(container) builds a component from its dependencies.
package q7;

public interface f_2 {
    Object a(d_2 container);
}
