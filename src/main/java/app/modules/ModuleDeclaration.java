/*
 * Annotates a type with a string array of modules, kept in class files but hidden from runtime
 * reflection.
 */
package app.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleDeclaration {
    String[] modules() default {};
}
