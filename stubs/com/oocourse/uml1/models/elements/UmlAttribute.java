// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;
import com.oocourse.uml1.models.common.NameableType;
import com.oocourse.uml1.models.common.Visibility;

public class UmlAttribute extends UmlElement {
    private final Visibility visibility;
    private final NameableType type;

    public UmlAttribute(String id, String name, String parentId, Visibility visibility, NameableType type) {
        super(id, name, parentId, ElementType.UML_ATTRIBUTE);
        this.visibility = visibility;
        this.type = type;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public NameableType getType() {
        return type;
    }
}
