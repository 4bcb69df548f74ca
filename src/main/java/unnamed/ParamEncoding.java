/*
 * Runtime-retained annotation for method parameters that carries a value string and an encoding
 * name, so reflection can read both while processing the parameter.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParamEncoding {

    String value() default "";

    // Encoding name applied to the annotated parameter's value.
    String encoding() default "binary";
}
