/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package tv.com.yy.bean;

public class Jalnevan {
}
