/*
 * Shared model of a class or interface: it collects operations, parent elements and associations
 * as they are added, then answers counting queries from lazily built caches. Operation names are
 * tallied per visibility at insertion time, while operation-type counts, association counts and
 * associated classes are computed on first query and kept. The copying constructor lets a Class or
 * Interface take over the collections already gathered in a plain Base. Because caches are never
 * cleared, all additions must happen before the first query.
 */
import com.oocourse.uml1.interact.common.OperationQueryType;
import com.oocourse.uml1.models.common.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Base {
    private String id;
    private String name;
    private Visibility visibility;

    private ArrayList<Operation> operations;
    /**
     * Operation name to a count per visibility, kept current by addOperation.
     */
    private HashMap<String,HashMap<Visibility,Integer>> optName2vsbMap;

    /**
     * Parent elements; only the first is followed by getTopParentClass.
     */
    private ArrayList<Base> extensions;
    private HashSet<Association> associations;

    /**
     * Lazy caches; an empty map or null means not yet computed.
     */
    private HashMap<OperationQueryType,Integer> optQry2num;
    private Integer assoCount;
    private HashSet<Class> associatedClass;
    private ArrayList<String> associatedClassName;

    public Base() {
        this.operations = new ArrayList<>();
        this.optName2vsbMap = new HashMap<>();
        this.extensions = new ArrayList<>();
        this.associations = new HashSet<>();

        this.optQry2num = new HashMap<>();
        this.assoCount = null;
        this.associatedClass = null;
        this.associatedClassName = null;
    }

    /**
     * The collections are shared, not copied, so later additions through either object reach both;
     * id, name and visibility stay null until addBasicInformation is called.
     */
    public Base(Base base) {
        //只要把有法操作的数组和表传来就可以了
        this.operations = base.operations;
        this.optQry2num = base.optQry2num;
        this.extensions = base.extensions;
        this.associations = base.associations;
        this.optName2vsbMap = base.optName2vsbMap;

        //重新按自己需要计算的数据，赋予最基本的的null
        this.assoCount = null;
        this.associatedClass = null;
        this.associatedClassName = null;

    }

    protected void addBasicInformation(String id, String name, Visibility visibility) {
        this.id = id;
        this.name = name;
        this.visibility = visibility;
    }

    /**
     * Example: adding foo as PUBLIC twice and PRIVATE once leaves foo mapped to {PUBLIC=2,
     * PRIVATE=1}.
     */
    protected void addOperation(Operation operation) {
        this.operations.add(operation);
        if (optName2vsbMap.containsKey(operation.getName())) {
            if (optName2vsbMap.get(operation.getName()).containsKey(operation.getVisibility())) {
                optName2vsbMap.get(operation.getName()).put(operation.getVisibility(),
                        optName2vsbMap.get(operation.getName()).get(operation.getVisibility()) + 1);
            } else {
                optName2vsbMap.get(operation.getName()).put(operation.getVisibility(), 1);
            }
        } else {
            optName2vsbMap.put(operation.getName(), new HashMap<>());
            optName2vsbMap.get(operation.getName()).put(operation.getVisibility(), 1);
        }
    }

    protected void addExtension(Base base) {
        extensions.add(base);
    }

    protected void addAssociation(Association association) {
        associations.add(association);
    }

    protected String getId() {
        return id;
    }

    protected String getName() {
        return name;
    }

    protected int getClassOperationCount(OperationQueryType queryType) {
        // A missing key means the counters were never filled; all five are zeroed, then each
        // operation classifies itself and adds to them via addMap, so operations added later are
        // not counted.
        if (!optQry2num.containsKey(queryType)) {
            optQry2num.put(OperationQueryType.ALL, 0);
            optQry2num.put(OperationQueryType.NON_PARAM, 0);
            optQry2num.put(OperationQueryType.NON_RETURN, 0);
            optQry2num.put(OperationQueryType.PARAM, 0);
            optQry2num.put(OperationQueryType.RETURN,0);

            for (Operation operation : this.operations) {
                operation.classOperation();
                operation.addMap(optQry2num);
            }
        }

        return optQry2num.get(queryType);
    }

    protected ArrayList<Base> getExtensions() {
        return extensions;
    }

    /**
     * Each end whose class id equals this id adds one, so a self-association counts twice; parent
     * totals are added recursively. Example: one A–B association, one A–A and a parent with 1
     * gives 1 + 2 + 1 = 4.
     */
    protected int getClassAssociationCount() {
        if (this.assoCount == null) {
            int assoInClass = 0;
            for (Association association : associations) {
                if (Objects.equals(association.getEnd1ClassId(), this.id)) {
                    assoInClass++;
                }
                if (Objects.equals(association.getEnd2ClassId(), this.id)) {
                    assoInClass++;
                }
            }

            int assoInExt = 0;
            for (Base parent : extensions) {
                assoInExt = assoInExt + parent.getClassAssociationCount();
            }

            assoCount = assoInClass + assoInExt;
        }

        return assoCount;
    }

    protected List<String> getClassAssociationList() {
        // Names come from a HashSet, so their order is unspecified, and two distinct classes
        // sharing a name both appear.
        if (associatedClass == null) {
            associatedClass = getAssociatedClass();
        }
        if (associatedClassName == null) {
            associatedClassName = new ArrayList<>();
            for (Class assoClass : associatedClass) {
                associatedClassName.add(assoClass.getName());
            }
        }

        return associatedClassName;
    }

    /**
     * Casts this to Class, so it must only run on a Class instance; the set unions the other-end
     * classes of own associations with every parent's set.
     */
    protected HashSet<Class> getAssociatedClass() {
        if (associatedClass == null) {
            this.associatedClass = new HashSet<>();
            for (Association association : this.associations) {
                if (association.otherEndIsClass((Class) this)) {
                    associatedClass.add(association.getOtherEndClass((Class) this));
                }
            }

            for (Base parent : extensions) {
                associatedClass.addAll(parent.getAssociatedClass());
            }
        }

        return associatedClass;
    }

    /**
     * Returns the stored map itself, not a copy, for a known name, and a fresh empty map
     * otherwise.
     */
    protected Map<Visibility, Integer> getClassOperationVisibility(String operationName) {
        if (optName2vsbMap.containsKey(operationName)) {
            return optName2vsbMap.get(operationName);
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Follows only the first parent up the chain until an element without parents, returning that
     * element's name.
     */
    protected String getTopParentClass() {
        if (extensions.size() == 0) {
            return this.name;
        }

        return extensions.get(0).getTopParentClass();
    }

}
