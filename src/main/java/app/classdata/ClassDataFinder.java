// kotlin-reflect's class-data finder in the form the app implements it (app.ui.binding.MultiHolder): the one method it overrides.
package app.classdata;

import names.ClassId;

public interface ClassDataFinder {
    ClassData findClassDescriptor(ClassId classId);
}
