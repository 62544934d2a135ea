// kotlin-reflect's class-data finder in the form the app implements it (app.ui.binding.MultiHolder): the one method it overrides.
package app.classdata;

import names.ClassId;

public interface ClassDataFinder {
    /**
     * The app's classes name this lookup two ways (MultiHolder findClassDescriptor,
     * PangleAdCallbackAdapter findClassData): an implementer overrides one, and the other hands on
     * to it.
     */
    default ClassData findClassDescriptor(ClassId classId) {
        return findClassData(classId);
    }

    default ClassData findClassData(ClassId classId) {
        return findClassDescriptor(classId);
    }
}
