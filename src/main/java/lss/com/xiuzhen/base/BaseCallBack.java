/*
 * Abstract request callback whose constructor stores in mType the type argument T that the runtime
 * subclass gives BaseCallBack, so an anonymous new BaseCallBack<Foo>() {} carries Foo at runtime.
 */
package lss.com.xiuzhen.base;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

public abstract class BaseCallBack<T> {
    public abstract void onBefore(Request request);

    public abstract void onAfter(int code);

    public void inProgress(float progress, long total, int id) {

    }

    public abstract void onError(String message);

    public abstract void onSuccess(T response);

    public Type mType;

    public BaseCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that extends raw BaseCallBack has a plain Class superclass and gets
        // String.class.
        if (superclass instanceof Class) {
            return String.class;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
