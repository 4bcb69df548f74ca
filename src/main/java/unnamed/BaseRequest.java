package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A type token: a subclass's type argument is the type a JSON result is parsed into. */
public class BaseRequest<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
