/*
 * An empty class with no fields or methods.
 */
package app.course.adapter;

public class CoursePlaceholder {

}
