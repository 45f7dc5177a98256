/*
 * Extends Base with attributes and implemented interfaces, answering attribute and interface
 * queries that combine the class's own data with that inherited through its parents. Attribute
 * totals, non-private attribute lists and implemented interface sets are cached on first request,
 * and visibility lists are cached per attribute name. Parents are cast to Class throughout, so
 * every extension of a class must be a Class. Attributes and implementations must all be added
 * before the first query, since caches are never rebuilt.
 */
import com.oocourse.uml1.interact.common.AttributeClassInformation;
import com.oocourse.uml1.interact.common.AttributeQueryType;
import com.oocourse.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.oocourse.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.oocourse.uml1.models.common.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class Class extends Base {

    private ArrayList<Attribute> attributes;
    /**
     * Directly realised interfaces, before adding those they extend or those of parents.
     */
    private ArrayList<Interface> implementations;

    /**
     * Cached results; null means not yet computed.
     */
    private Integer totalAttr;
    private ArrayList<AttributeClassInformation> notHid;
    private HashMap<String, ArrayList<Visibility>> attrName2vsbList;
    private HashSet<Interface> implementedInterface;
    private ArrayList<String> impNameList;

    public Class() {
        super();

        attributes = new ArrayList<>();
        implementations = new ArrayList<>();

        this.totalAttr = null;
        this.notHid = null;
        this.attrName2vsbList = new HashMap<>();
        this.implementedInterface = null;
        this.impNameList = null;
    }

    /**
     * Takes over the collections gathered by a plain Base while starting with no attributes or
     * implementations.
     */
    public Class(Base base) {
        super(base);

        attributes = new ArrayList<>();
        implementations = new ArrayList<>();

        this.totalAttr = null;
        this.notHid = null;
        this.attrName2vsbList = new HashMap<>();
        this.implementedInterface = null;
        this.impNameList = null;
    }

    @Override
    protected void addOperation(Operation operation) {
        super.addOperation(operation);
    }

    protected void addAttribute(Attribute attribute) {
        attributes.add(attribute);
    }

    protected void addImplementation(Interface implementedInterface) {
        implementations.add(implementedInterface);
    }

    protected int getClassAttributeCount(AttributeQueryType attributeQueryType) {
        // SELF_ONLY is answered uncached from own attributes; any other type counts inherited
        // attributes too, following only the first parent. Example: own 2, parent 3, grandparent 1
        // gives 6.
        if (attributeQueryType == AttributeQueryType.SELF_ONLY) {
            return attributes.size();
        }

        if (totalAttr != null) {
            return totalAttr;
        }

        if (super.getExtensions().size() == 0) {
            totalAttr = attributes.size();
        } else {      //所继承的一定是类
            int attrInExt = ((Class)super.getExtensions().get(0)).getClassAttributeCount(AttributeQueryType.ALL);
            totalAttr = attributes.size() + attrInExt;
        }

        return totalAttr;
    }

    protected Visibility getClassAttributeVisibility(String attributeName) throws AttributeNotFoundException,
            AttributeDuplicatedException {
        // The list is cached per name on first lookup, including empty results.
        if (!attrName2vsbList.containsKey(attributeName)) {
            attrName2vsbList.put(attributeName, getVsbList(attributeName));
        }

        // Example: one match returns its visibility, none throws not found, and a name declared
        // both here and in a parent gives two entries and throws duplicated.
        if (attrName2vsbList.get(attributeName).size() == 0) {
            throw new AttributeNotFoundException(super.getName(), attributeName);
        } else if (attrName2vsbList.get(attributeName).size() > 1) {
            throw new AttributeDuplicatedException(super.getName(), attributeName);
        } else {
            return attrName2vsbList.get(attributeName).get(0);
        }
    }

    /**
     * Collects visibilities of every same-named attribute here and, recursively, in all parents;
     * this walk itself is not cached.
     */
    protected ArrayList<Visibility> getVsbList(String attributeName) {
        ArrayList<Visibility> vsbList = new ArrayList<>();

        for (Attribute attribute : attributes) {
            if (attribute.getName().equals(attributeName)) {
                vsbList.add(attribute.getVisibility());
            }
        }

        for (Base parent : super.getExtensions()) {
            vsbList.addAll(((Class) parent).getVsbList(attributeName));
        }

        return vsbList;
    }

    protected List<String> getImplementInterfaceList() {
        if (implementedInterface == null) {
            implementedInterface = getImplementInterface();
        }

        // Names are built from a HashSet, so their order is unspecified.
        if (impNameList == null) {
            impNameList = new ArrayList<>();
            for (Interface intf : implementedInterface) {
                impNameList.add(intf.getName());
            }
        }

        return impNameList;
    }

    protected HashSet<Interface> getImplementInterface() {
        if (implementedInterface == null) {
            implementedInterface = new HashSet<>();

            // Each directly realised interface contributes itself and all interfaces it
            // transitively extends; parents' sets are then merged in.
            for (Interface intf : implementations) {
                implementedInterface.add(intf);
                implementedInterface.addAll(intf.getExtendInterface());
            }


            for (Base parent : super.getExtensions()) {
                implementedInterface.addAll(((Class)parent).getImplementInterface());
            }
        }


        return implementedInterface;
    }

    protected List<AttributeClassInformation> getInformationNotHidden() {
        // Each entry pairs an attribute name with the name of the class that declares it, since
        // parent entries come from the parent's own list.
        if (notHid == null) {
            notHid = new ArrayList<>();
            for (Attribute attribute : attributes) {
                if (attribute.notHidden()) {
                    notHid.add(new AttributeClassInformation(attribute.getName(), super.getName()));
                }
            }

            for (Base parent : super.getExtensions()) {
                notHid.addAll(((Class)parent).getInformationNotHidden());
            }
        }

        return notHid;
    }
}
