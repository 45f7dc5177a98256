// Stand-in for the host framework's type, written from its callers in this project.
package com.oocourse.uml1.models.elements;

import com.oocourse.uml1.models.common.ElementType;
import com.oocourse.uml1.models.common.Visibility;

/**
 * One end of the association named by the parent id; the reference is the id of the class or
 * interface at this end.
 */
public class UmlAssociationEnd extends UmlElement {
    private final String reference;
    private final String multiplicity;
    private final Visibility visibility;

    public UmlAssociationEnd(String id, String name, String parentId, String reference, String multiplicity,
                             Visibility visibility) {
        super(id, name, parentId, ElementType.UML_ASSOCIATION_END);
        this.reference = reference;
        this.multiplicity = multiplicity;
        this.visibility = visibility;
    }

    public String getReference() {
        return reference;
    }

    public String getMultiplicity() {
        return multiplicity;
    }

    public Visibility getVisibility() {
        return visibility;
    }
}
