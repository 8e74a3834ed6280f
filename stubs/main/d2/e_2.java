// Stand-in (compile only) for the saved-state registry holding its key map in d.
package d2;

public class e_2 {
    public Object d;
}
