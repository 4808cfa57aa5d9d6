/*
 * Defines an empty public class; instances carry no state and have no behavior of their own.
 */
package app.placeholder.second;

public class EmptySecond
{
}
