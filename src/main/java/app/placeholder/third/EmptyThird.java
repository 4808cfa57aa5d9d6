/*
 * Provides a public class whose body is empty, so it adds no members beyond those inherited from
 * Object.
 */
package app.placeholder.third;

public class EmptyThird {

}
