package android.support.v4.app;

/**
 * Only so that arouter-compiler (which looks this type up) and arouter-api's instanceof check
 * link. androidx Fragments are not instances of it: ARouter will not pass extras to an androidx
 * Fragment.
 */
public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
