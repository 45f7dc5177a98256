// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.exceptions.user;

public class AttributeNotFoundException extends Exception {
    public AttributeNotFoundException(String className, String attributeName) {
        super("Attribute not found: " + attributeName + " in " + className);
    }
}
