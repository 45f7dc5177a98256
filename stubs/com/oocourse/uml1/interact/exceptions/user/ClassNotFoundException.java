// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.exceptions.user;

public class ClassNotFoundException extends Exception {
    public ClassNotFoundException(String className) {
        super("Class not found: " + className);
    }
}
