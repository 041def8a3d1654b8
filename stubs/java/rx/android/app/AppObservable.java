// Stand-in for RxAndroid 0.2x's rx.android.app.AppObservable (the build serves RxAndroid 1.x, which dropped it).
// Only the members the old screens call: the source is observed on the main thread and its items reach the
// subscriber only while the activity is not finishing / the support fragment is added and its activity alive.
package rx.android.app;

import android.app.Activity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class AppObservable {
    private AppObservable() {
    }

    public static <T> Observable<T> bindActivity(final Activity activity, Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread()).takeWhile(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return !activity.isFinishing();
            }
        });
    }

    public static <T> Observable<T> bindSupportFragment(final android.support.v4.app.Fragment fragment, Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread()).takeWhile(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
            }
        });
    }

    public static <T> Observable<T> bindSupportFragment(final androidx.fragment.app.Fragment fragment, Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread()).takeWhile(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
            }
        });
    }
}
