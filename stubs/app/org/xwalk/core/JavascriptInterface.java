// Stand-in for the Crosswalk (org.xwalk.core) JavascriptInterface annotation: the Crosswalk runtime is
// served by no registry, and the libweb bridges only mark their methods with it.
package org.xwalk.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
