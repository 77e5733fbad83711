/*
 * An empty public class with no fields or methods.
 */
package lss.com.xiuzhen.state;

public class Placeholder {
}
