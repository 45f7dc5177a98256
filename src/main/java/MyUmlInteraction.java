/*
 * Builds an in-memory model from a flat array of UML elements and answers per-class queries
 * against it. The constructor walks the elements once, in any order. An element can name an id
 * whose kind is not yet known, so a Base placeholder stands in for it under id2base. Once a later
 * element shows the id is a class or interface, switchBaseToClass or switchBaseToInterface
 * promotes it and repoints the association ends and child extensions recorded against it. Class
 * names are counted separately, so each query first runs checkClass and then delegates to the
 * Class found by that name.
 */
import com.oocourse.uml1.interact.common.AttributeClassInformation;
import com.oocourse.uml1.interact.common.AttributeQueryType;
import com.oocourse.uml1.interact.common.OperationQueryType;
import com.oocourse.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.oocourse.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.oocourse.uml1.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml1.interact.format.UmlInteraction;
import com.oocourse.uml1.models.common.Direction;
import com.oocourse.uml1.models.common.ElementType;
import com.oocourse.uml1.models.common.NameableType;
import com.oocourse.uml1.models.common.Visibility;
import com.oocourse.uml1.models.elements.UmlAssociation;
import com.oocourse.uml1.models.elements.UmlAssociationEnd;
import com.oocourse.uml1.models.elements.UmlAttribute;
import com.oocourse.uml1.models.elements.UmlClass;
import com.oocourse.uml1.models.elements.UmlElement;
import com.oocourse.uml1.models.elements.UmlGeneralization;
import com.oocourse.uml1.models.elements.UmlInterface;
import com.oocourse.uml1.models.elements.UmlInterfaceRealization;
import com.oocourse.uml1.models.elements.UmlOperation;
import com.oocourse.uml1.models.elements.UmlParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUmlInteraction implements UmlInteraction {
    // elements referenced before their own type (class or interface) is known
    private HashMap<String, Base> id2base = new HashMap<>();
    /**
     * Association ends whose reference is still a placeholder, keyed by that placeholder's id; the
     * switch methods walk this list to point each end at the promoted Class or Interface.
     */
    private HashMap<String, ArrayList<AssociationEnd>> baseIdtoEnd = new HashMap<>();
    /**
     * Placeholders whose extensions hold the placeholder of a parent id, kept so they can be
     * repointed to the parent's real Class or Interface once that type is known.
     */
    private HashMap<String, ArrayList<Base>> baseIdtoChild = new HashMap<>();

    /**
     * Resolved model objects by id. An entry may be created early and empty by any element that
     * refers to the id, and is filled in later when the element itself arrives.
     */
    private HashMap<String, Class> id2class = new HashMap<>();
    private HashMap<String, Interface> id2interface = new HashMap<>();
    private HashMap<String, Operation> id2operation = new HashMap<>();
    private HashMap<String, Association> id2association = new HashMap<>();
    private HashMap<String, AssociationEnd> id2associationEnd = new HashMap<>();

    /**
     * Number of class elements and promoted class placeholders seen under each name; checkClass
     * treats a count above one as duplicated.
     */
    private HashMap<String, Integer> className2num = new HashMap<>();
    /**
     * First Class registered under each name. Later classes with the same name only raise the
     * count, so a lookup by name resolves to the earliest one.
     */
    private HashMap<String, Class> className2class = new HashMap<>();

    /**
     * Every branch uses get-or-create on the maps, so an element may come before or after the
     * elements that refer to it. For example, a parameter seen before its operation creates the
     * Operation that the operation element later fills in.
     */
    public MyUmlInteraction(UmlElement... elements) {
        for (UmlElement element : elements) {
            String id = element.getId();
            String name = element.getName();
            String parentId = element.getParentId();
            ElementType elementType = element.getElementType();
            if (elementType == ElementType.UML_CLASS) {
                Visibility visibility = ((UmlClass) element).getVisibility();
                // An id already used as a placeholder, such as an operation's parent, is promoted
                // so that the operations and associations gathered on it carry over to the Class.
                if (id2base.containsKey(id)) {
                    switchBaseToClass(id);
                } else if (!id2class.containsKey(id)) {
                    id2class.put(id, new Class());
                }
                id2class.get(id).addBasicInformation(id, name, visibility);
                // Example: two classes named A leave className2num at A=2 and className2class at
                // the first A, so any query on A throws ClassDuplicatedException.
                if (!className2num.containsKey(name)) {
                    className2num.put(name, 1);
                    className2class.put(name, id2class.get(id));
                } else {
                    className2num.put(name, className2num.get(name) + 1);
                }
            } else if (elementType == ElementType.UML_INTERFACE) {
                Visibility visibility = ((UmlInterface) element).getVisibility();
                if (id2base.containsKey(id)) {
                    switchBaseToInterface(id);
                } else if (!id2interface.containsKey(id)) {
                    id2interface.put(id, new Interface());
                }
                id2interface.get(id).addBasicInformation(id, name, visibility);
            } else if (elementType == ElementType.UML_OPERATION) {
                Visibility visibility = ((UmlOperation) element).getVisibility();
                if (!id2operation.containsKey(id)) {
                    id2operation.put(id, new Operation());
                }
                Operation operation = id2operation.get(id);
                operation.addBasicInformation(id, name, visibility);
                // The parent is looked up as a class, then an interface, then a placeholder. If
                // none exists yet, a new placeholder keyed by parentId holds the operation until
                // its kind is known.
                if (id2class.containsKey(parentId)) {
                    id2class.get(parentId).addOperation(operation);
                } else if (id2interface.containsKey(parentId)) {
                    id2interface.get(parentId).addOperation(operation);
                } else if (id2base.containsKey(parentId)) {
                    id2base.get(parentId).addOperation(operation);
                } else {
                    Base base = new Base();
                    base.addOperation(operation);
                    id2base.put(parentId, base);
                }
            } else if (elementType == ElementType.UML_PARAMETER) {
                Direction direction = ((UmlParameter) element).getDirection();
                NameableType type = ((UmlParameter) element).getType();
                // A parameter can precede its operation, so an empty Operation is made here and
                // filled in later by the operation element's addBasicInformation.
                if (!id2operation.containsKey(parentId)) {
                    id2operation.put(parentId, new Operation());
                }
                id2operation.get(parentId).addParameter(new Parameter(id, name, direction, type));
            } else if (elementType == ElementType.UML_ATTRIBUTE) {
                Visibility visibility = ((UmlAttribute) element).getVisibility();
                NameableType type = ((UmlAttribute) element).getType();
                // An attribute's parent is always treated as a class: a placeholder is promoted,
                // and a missing id gets a new Class.
                if (id2base.containsKey(parentId)) {
                    switchBaseToClass(parentId);
                }
                if (!id2class.containsKey(parentId)) {
                    id2class.put(parentId, new Class());
                }
                id2class.get(parentId).addAttribute(new Attribute(id, name, visibility, type));
            } else if (elementType == ElementType.UML_GENERALIZATION) {
                // Source is the child and target the parent. Whichever side's kind is already
                // known decides the kind of the other side.
                String childId = ((UmlGeneralization) element).getSource();
                String superId = ((UmlGeneralization) element).getTarget();
                if (id2class.containsKey(superId)) {
                    if (id2base.containsKey(childId)) {
                        switchBaseToClass(childId);
                    }
                    if (!id2class.containsKey(childId)) {
                        id2class.put(childId, new Class());
                    }
                    id2class.get(childId).addExtension(id2class.get(superId));
                } else if (id2interface.containsKey(superId)) {
                    if (id2base.containsKey(childId)) {
                        switchBaseToInterface(childId);
                    }
                    if (!id2interface.containsKey(childId)) {
                        id2interface.put(childId, new Interface());
                    }
                    id2interface.get(childId).addExtension(id2interface.get(superId));
                } else {
                    if (!id2base.containsKey(superId)) {
                        id2base.put(superId, new Base());
                    }
                    if (id2class.containsKey(childId)) {
                        switchBaseToClass(superId);
                        id2class.get(childId).addExtension(id2class.get(superId));
                    } else if (id2interface.containsKey(childId)) {
                        switchBaseToInterface(superId);
                        id2interface.get(childId).addExtension(id2interface.get(superId));
                    } else {
                        if (!id2base.containsKey(childId)) {
                            id2base.put(childId, new Base());
                        }
                        id2base.get(childId).addExtension(id2base.get(superId));
                        if (!baseIdtoChild.containsKey(superId)) {
                            baseIdtoChild.put(superId, new ArrayList<>());
                        }
                        baseIdtoChild.get(superId).add(id2base.get(childId));
                    }
                }

            } else if (elementType == ElementType.UML_INTERFACE_REALIZATION) {
                String classId = ((UmlInterfaceRealization) element).getSource();
                String interfaceId = ((UmlInterfaceRealization) element).getTarget();
                // A realization fixes both kinds: the target is an interface and the source a
                // class, with placeholders promoted or objects created as needed.
                if (id2base.containsKey(interfaceId)) {
                    switchBaseToInterface(interfaceId);
                }
                if (!id2interface.containsKey(interfaceId)) {
                    id2interface.put(interfaceId, new Interface());
                }
                if (id2base.containsKey(classId)) {
                    switchBaseToClass(classId);
                }
                if (!id2class.containsKey(classId)) {
                    id2class.put(classId, new Class());
                }
                id2class.get(classId).addImplementation(id2interface.get(interfaceId));
            } else if (elementType == ElementType.UML_ASSOCIATION) {
                // Ends may be listed before or after their association. Both branches create
                // missing objects, so both end up sharing the same instances.
                String end1Id = ((UmlAssociation) element).getEnd1();
                String end2Id = ((UmlAssociation) element).getEnd2();
                if (!id2association.containsKey(id)) {
                    id2association.put(id, new Association());
                }
                if (!id2associationEnd.containsKey(end1Id)) {
                    id2associationEnd.put(end1Id, new AssociationEnd());
                }
                if (!id2associationEnd.containsKey(end2Id)) {
                    id2associationEnd.put(end2Id, new AssociationEnd());
                }
                id2association.get(id).addBasicInformation(id, name,
                        id2associationEnd.get(end1Id),
                        id2associationEnd.get(end2Id));
            } else if (elementType == ElementType.UML_ASSOCIATION_END) {
                String reference = ((UmlAssociationEnd) element).getReference();
                String multiplicity = ((UmlAssociationEnd) element).getMultiplicity();
                Visibility visibility = ((UmlAssociationEnd) element).getVisibility();
                if (!id2associationEnd.containsKey(id)) {
                    id2associationEnd.put(id, new AssociationEnd());
                }
                if (!id2association.containsKey(parentId)) {
                    id2association.put(parentId, new Association());
                }
                // The end's referenced type decides where the association is recorded. An unknown
                // reference gets a placeholder that collects the association and is tracked in
                // baseIdtoEnd.
                if (id2class.containsKey(reference)) {
                    id2associationEnd.get(id).addBasicInformation(id, name, multiplicity,
                            visibility, id2class.get(reference));
                    id2class.get(reference).addAssociation(id2association.get(parentId));
                } else if (id2interface.containsKey(reference)) {
                    id2associationEnd.get(id).addBasicInformation(id, name, multiplicity,
                            visibility, id2interface.get(reference));
                    id2interface.get(reference).addAssociation(id2association.get(parentId));
                } else {
                    if (!id2base.containsKey(reference)) {
                        id2base.put(reference, new Base());
                    }
                    if (!baseIdtoEnd.containsKey(reference)) {
                        baseIdtoEnd.put(reference, new ArrayList<>());
                    }
                    // remember the end so it can be repointed once the base's real type is known
                    baseIdtoEnd.get(reference).add(id2associationEnd.get(id));
                    id2associationEnd.get(id).addBasicInformation(id, name, multiplicity,
                            visibility, id2base.get(reference));
                    id2base.get(reference).addAssociation(id2association.get(parentId));
                }
            }
        }
    }

    /**
     * Replaces the placeholder for baseId with a Class built from it and repoints association ends
     * and child extensions to the new object. It then drops the placeholder and counts the Class
     * under its name, as a class element would be counted.
     */
    private void switchBaseToClass(String baseId) {
        id2class.put(baseId, new Class(id2base.get(baseId)));
        if (baseIdtoEnd.containsKey(baseId)) {
            for (AssociationEnd assoEnd : baseIdtoEnd.get(baseId)) {
                assoEnd.resetEnd(id2class.get(baseId));
            }
        }
        resetChildren(baseId, id2class.get(baseId));
        // Removal comes after resetChildren, which still looks the placeholder up in id2base to
        // find it in each child's extensions.
        id2base.remove(baseId);
        if (!className2num.containsKey(id2class.get(baseId).getName())) {
            className2num.put(id2class.get(baseId).getName(), 1);
            className2class.put(id2class.get(baseId).getName(), id2class.get(baseId));
        } else {
            className2num.put(id2class.get(baseId).getName(),
                    className2num.get(id2class.get(baseId).getName()) + 1);
        }
    }

    /**
     * Same promotion as switchBaseToClass, but into an Interface; interface names are not counted,
     * because name-based queries look up classes only.
     */
    private void switchBaseToInterface(String baseId) {
        id2interface.put(baseId, new Interface(id2base.get(baseId)));
        if (baseIdtoEnd.containsKey(baseId)) {
            for (AssociationEnd assoEnd : baseIdtoEnd.get(baseId)) {
                assoEnd.resetEnd(id2interface.get(baseId));
            }
        }
        resetChildren(baseId, id2interface.get(baseId));
        id2base.remove(baseId);
    }

    /**
     * Replaces the placeholder of baseId in its children's extensions; called before it is removed.
     * A promoted child shares its extensions with its placeholder, so it sees the change too.
     */
    private void resetChildren(String baseId, Base promoted) {
        if (baseIdtoChild.containsKey(baseId)) {
            for (Base child : baseIdtoChild.get(baseId)) {
                // indexOf finds the placeholder object, and set puts the promoted object at the
                // same position in the child's list.
                child.getExtensions().set(child.getExtensions().indexOf(id2base.get(baseId)), promoted);
            }
        }
    }

    @Override
    public int getClassCount() {
        // Counts every id resolved as a Class, including ones created from attributes,
        // realizations or generalizations; ids still held as placeholders are not counted.
        return id2class.size();
    }

    /**
     * Shared precondition for every name-based query: the name must map to exactly one class. An
     * unknown name throws ClassNotFoundException, and a count above one throws
     * ClassDuplicatedException.
     */
    private void checkClass(String className)
            throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        if (!className2class.containsKey(className)) {
            throw new com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException(className);
        }
        if (className2num.get(className) > 1) {
            throw new ClassDuplicatedException(className);
        }
    }

    @Override
    public int getClassOperationCount(String className,
                                      OperationQueryType queryType)
            throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        checkClass(className);
        // The Class does the counting itself; only the lookup and the name checks happen here.
        return className2class.get(className).getClassOperationCount(queryType);
    }

    @Override
    public int getClassAttributeCount(String className,
                                      AttributeQueryType queryType)
            throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getClassAttributeCount(queryType);
    }

    @Override
    public int getClassAssociationCount(String className)
            throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getClassAssociationCount();
    }

    @Override
    public List<String> getClassAssociatedClassList(String className)
            throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getClassAssociationList();
    }

    @Override
    public Map<Visibility, Integer>
        getClassOperationVisibility(String className,
                                    String operationName)
        throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getClassOperationVisibility(operationName);
    }

    @Override
    public Visibility
        getClassAttributeVisibility(String className,
                                    String attributeName)
        throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException,
        AttributeNotFoundException, AttributeDuplicatedException {
        checkClass(className);
        return className2class.get(className).getClassAttributeVisibility(attributeName);
    }

    @Override
    public String
        getTopParentClass(String className)
        throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getTopParentClass();
    }

    @Override
    public List<String>
        getImplementInterfaceList(String className)
        throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getImplementInterfaceList();
    }

    @Override
    public List<AttributeClassInformation>
        getInformationNotHidden(String className)
        throws com.oocourse.uml1.interact.exceptions.user.ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return className2class.get(className).getInformationNotHidden();
    }
}
