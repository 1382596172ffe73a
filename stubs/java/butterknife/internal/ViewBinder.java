// Stand-in for ButterKnife's runtime: the older binding kind's entry point.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
