// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.common;

/**
 * The type of an attribute or parameter. The project only stores it, so it carries nothing.
 */
public class NameableType {
}
