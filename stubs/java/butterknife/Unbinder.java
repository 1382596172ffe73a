// Stand-in for ButterKnife's runtime (no served release binds both binding kinds of this tree).
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
