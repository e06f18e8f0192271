/*
 * A value key built from two required classes and an optional third. Constructors and setters
 * store the classes, equals compares all three, and hashCode combines them the same way so that
 * equal keys hash equally. The fields are public and mutable, so a key changed after it is put
 * into a hash-based collection may no longer be found there.
 */
package app.util6;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

/**
 * A key made of two classes and an optional third class.
 */
public class ClassPair {
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public ClassPair() {}

    public ClassPair(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass) {
        setFirstAndSecond(firstClass, secondClass);
    }

    public ClassPair(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass,
              @Nullable Class<?> thirdClass) {
        setAllClasses(firstClass, secondClass, thirdClass);
    }

    /**
     * Clears thirdClass, so reusing a three-class key through this setter drops its third class.
     */
    public void setFirstAndSecond(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass) {
        setAllClasses(firstClass, secondClass, /* thirdClass= */ null);
    }

    public void setAllClasses(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass,
                       @Nullable Class<?> thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares getClass rather than using instanceof, so a subclass instance never equals a
        // plain ClassPair.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassPair that = (ClassPair) o;

        if (!firstClass.equals(that.firstClass)) {
            return false;
        }
        if (!secondClass.equals(that.secondClass)) {
            return false;
        }

        return Util.bothNullOrEqual(thirdClass, that.thirdClass);
    }

    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        // A null thirdClass contributes 0, so (A, B) and (A, B, null) hash alike, matching
        // setFirstAndSecond storing null; multiplying by 31 between terms makes order count, so
        // (A, B) and (B, A) generally differ.
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + firstClass
                + ", second=" + secondClass
                + '}';
    }
}
