// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.exceptions.user;

public class ClassDuplicatedException extends Exception {
    public ClassDuplicatedException(String className) {
        super("Class duplicated: " + className);
    }
}
