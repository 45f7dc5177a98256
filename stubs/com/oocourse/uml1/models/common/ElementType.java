// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.common;

public enum ElementType {
    UML_CLASS, UML_INTERFACE, UML_OPERATION, UML_PARAMETER, UML_ATTRIBUTE, UML_GENERALIZATION,
    UML_INTERFACE_REALIZATION, UML_ASSOCIATION, UML_ASSOCIATION_END
}
