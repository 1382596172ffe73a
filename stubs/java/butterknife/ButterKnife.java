// Stand-in for ButterKnife's runtime. It binds both kinds of binding the tree holds: the
// X_ViewBinding(X, View) constructor, and X_ViewBinder with a Finder. It walks up the target's
// classes to the first one that has a binding.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            try {
                // Each call looks the binding class up again by reflection, whereas ButterKnife
                // keeps each found constructor per class in a map; a class without an
                // X_ViewBinding constructor falls through to the X_ViewBinder kind before its
                // superclass is tried.
                Class<?> binding = Class.forName(name + "_ViewBinding", true, loader);
                Constructor<?> constructor = binding.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                // the older kind below, or the superclass
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + name, e);
            }
            try {
                Class<?> binder = Class.forName(name + "_ViewBinder", true, loader);
                ViewBinder<Object> viewBinder = (ViewBinder<Object>) binder.newInstance();
                return viewBinder.bind(Finder.VIEW, target, source);
            } catch (ClassNotFoundException ignored) {
                // the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + name, e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
