/**
 * Links two AssociationEnd objects and, given the class at one end, reports the element at the
 * opposite end; Base uses it to count association ends and collect associated classes.
 */
public class Association {
    private String id;
    private String name;

    private AssociationEnd end1;      //被认为是端1
    private AssociationEnd end2;      //被认为是端2

    protected void addBasicInformation(String id, String name, AssociationEnd end1, AssociationEnd end2) {
        this.id = id;
        this.name = name;
        this.end1 = end1;
        this.end2 = end2;
    }

    protected String getEnd1ClassId() {
        return end1.getClassId();
    }

    protected String getEnd2ClassId() {
        return end2.getClassId();
    }

    /**
     * When end1 is a class equal to thisEnd the answer comes from end2; otherwise end1 is taken as
     * the other end, so a non-class end1 yields false.
     */
    protected boolean otherEndIsClass(Class thisEnd) {
        if (end1.isClass()) {
            if (end1.getEndClass().equals(thisEnd)) {
                return end2.isClass();
            } else {
                return end1.isClass();
            }
        } else {
            return end1.isClass();
        }
    }

    protected Class getOtherEndClass(Class thisEnd) {
        // For a self-association both ends hold thisEnd, so end2's class, thisEnd itself, is
        // returned.
        if (thisEnd.equals(end1.getEndClass())) {
            return end2.getEndClass();
        } else {
            return end1.getEndClass();
        }
    }
}
