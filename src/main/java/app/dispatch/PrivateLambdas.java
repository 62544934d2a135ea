package app.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a library's own lambda body by its real (private) name, for the DispatchRunnable kinds
 * that stand for a library callback: the library declares them private, so they are looked up
 * by name and parameter count.
 */
public final class PrivateLambdas {

    private PrivateLambdas() {
    }

    /** Runs the instance lambda {@code name} of {@code owner} on {@code receiver} with one argument. */
    public static void callInstance(Class<?> owner, String name, Object receiver, Object argument) {
        invoke(owner, name, receiver, new Object[]{argument});
    }

    /** Runs the instance lambda {@code name} of {@code owner} on {@code receiver} with two arguments. */
    public static void callInstance(Class<?> owner, String name, Object receiver, Object first, Object second) {
        invoke(owner, name, receiver, new Object[]{first, second});
    }

    /** Runs the static lambda {@code name} of {@code owner} with two arguments. */
    public static void callStatic(Class<?> owner, String name, Object first, Object second) {
        invoke(owner, name, null, new Object[]{first, second});
    }

    /** Runs the static lambda {@code name} of {@code owner} with one argument and gives back its result. */
    public static Object callStatic(Class<?> owner, String name, Object argument) {
        return invoke(owner, name, null, new Object[]{argument});
    }

    private static Object invoke(Class<?> owner, String name, Object receiver, Object[] arguments) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == arguments.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(receiver, arguments);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalStateException("no " + name + " in " + owner.getName());
    }
}
