// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;

/**
 * One element of a UML model. The parent id names the element that holds this one.
 */
public abstract class UmlElement {
    private final String id;
    private final String name;
    private final String parentId;
    private final ElementType elementType;

    protected UmlElement(String id, String name, String parentId, ElementType elementType) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.elementType = elementType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public ElementType getElementType() {
        return elementType;
    }
}
