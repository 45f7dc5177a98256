// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.exceptions.user;

public class AttributeDuplicatedException extends Exception {
    public AttributeDuplicatedException(String className, String attributeName) {
        super("Attribute duplicated: " + attributeName + " in " + className);
    }
}
