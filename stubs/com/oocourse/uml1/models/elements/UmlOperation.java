// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;
import com.oocourse.uml1.models.common.Visibility;

public class UmlOperation extends UmlElement {
    private final Visibility visibility;

    public UmlOperation(String id, String name, String parentId, Visibility visibility) {
        super(id, name, parentId, ElementType.UML_OPERATION);
        this.visibility = visibility;
    }

    public Visibility getVisibility() {
        return visibility;
    }
}
