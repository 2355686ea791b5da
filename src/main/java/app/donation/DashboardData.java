/*
 * Holds a name, image and tag as a value object whose equality, hash and text use only those three
 * strings. The constructor rejects null arguments, but the public fields can be reassigned
 * afterward. The holder field stays unset here and plays no part in comparison.
 */
package app.donation;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardData {
    public ItemClickListener holder;
    public String name;
    public String image;
    public String tag;

    public DashboardData(String name, String image, String tag) {
        // Each check throws through Intrinsics with the given label, so the assignments run only
        // when all three arguments are present.
        if (name == null) {
            Intrinsics.throwParameterIsNullException("objName");
            throw null;
        }
        if (image == null) {
            Intrinsics.throwParameterIsNullException("objImage");
            throw null;
        }
        if (tag == null) {
            Intrinsics.throwParameterIsNullException("objTag");
            throw null;
        }
        this.name = name;
        this.image = image;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DashboardData) {
                DashboardData that = (DashboardData) other;
                if (Intrinsics.areEqual(this.name, that.name)
                        && Intrinsics.areEqual(this.image, that.image)
                        && Intrinsics.areEqual(this.tag, that.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as (name*31 + image)*31 + tag, with a null field counting as 0:
        // hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int result = (name != null ? name.hashCode() : 0) * 31;
        int result2 = (result + (image != null ? image.hashCode() : 0)) * 31;
        return result2 + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DashboardData(objName=").append(this.name).append(", objImage=").append(this.image)
                .append(", objTag=").append(this.tag).append(")").toString();
    }
}
