// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.interact.common;

import java.util.Objects;

/**
 * An attribute's name with the name of the class that declares it.
 */
public class AttributeClassInformation {
    private final String attributeName;
    private final String className;

    public AttributeClassInformation(String attributeName, String className) {
        this.attributeName = attributeName;
        this.className = className;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AttributeClassInformation)) {
            return false;
        }
        AttributeClassInformation information = (AttributeClassInformation) other;
        return Objects.equals(attributeName, information.attributeName)
                && Objects.equals(className, information.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attributeName, className);
    }

    @Override
    public String toString() {
        return attributeName + " of " + className;
    }
}
