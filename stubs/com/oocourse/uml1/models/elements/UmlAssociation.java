// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;

/**
 * Joins the two association ends whose ids it holds.
 */
public class UmlAssociation extends UmlElement {
    private final String end1;
    private final String end2;

    public UmlAssociation(String id, String name, String parentId, String end1, String end2) {
        super(id, name, parentId, ElementType.UML_ASSOCIATION);
        this.end1 = end1;
        this.end2 = end2;
    }

    public String getEnd1() {
        return end1;
    }

    public String getEnd2() {
        return end2;
    }
}
