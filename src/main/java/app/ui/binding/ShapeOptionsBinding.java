/*
 * Holds twelve Object slots in three groups of four: corner dots, corner sizes and edge roundness.
 * The no-argument constructor fills them with fresh objects, and buildShapeModel copies them one
 * by one onto a new j_2. Because the slots are typed Object, anything can be assigned; the casts
 * in buildShapeModel and getRoot decide which values work.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import analytics.a_2;
import analytics.c_2;
import analytics.d_2;
import analytics.e;
import analytics.i_2;
import analytics.j_2;
import analytics.b_2;

public final class ShapeOptionsBinding implements ViewBinding {

    public Object corner1_Dot;
    public Object corner2_Dot;
    public Object corner3_Dot;
    public Object corner4_Dot;

    public Object corner1_Size;
    public Object corner2_Size;
    public Object corner3_Size;
    public Object corner4_Size;

    public Object edge1_Roundness;
    public Object edge2_Roundness;
    public Object edge3_Roundness;
    public Object edge4_Roundness;

    /**
     * Each slot gets its own new instance, so replacing one corner's object leaves the others
     * alone. Size objects are built with 0.0F and roundness objects with 0.
     */
    public ShapeOptionsBinding() {
        this.corner1_Dot = new i_2();
        this.corner2_Dot = new i_2();
        this.corner3_Dot = new i_2();
        this.corner4_Dot = new i_2();
        this.corner1_Size = new a_2(0.0F);
        this.corner2_Size = new a_2(0.0F);
        this.corner3_Size = new a_2(0.0F);
        this.corner4_Size = new a_2(0.0F);
        this.edge1_Roundness = new e(0);
        this.edge2_Roundness = new e(0);
        this.edge3_Roundness = new e(0);
        this.edge4_Roundness = new e(0);
    }

    /**
     * Copies the four dots into a to d, the sizes into e to h and the roundness objects into i to
     * l. A slot holding an unexpected type throws ClassCastException at its cast, while a null
     * slot is copied as null.
     */
    public j_2 buildShapeModel() {
        j_2 shapeAppearance = new j_2(0);
        shapeAppearance.a = (b_2) this.corner1_Dot;
        shapeAppearance.b = (b_2) this.corner2_Dot;
        shapeAppearance.c = (b_2) this.corner3_Dot;
        shapeAppearance.d = (b_2) this.corner4_Dot;


        shapeAppearance.e = (c_2) this.corner1_Size;
        shapeAppearance.f = (c_2) this.corner2_Size;
        shapeAppearance.g = (c_2) this.corner3_Size;
        shapeAppearance.h = (c_2) this.corner4_Size;


        shapeAppearance.i = (e) this.edge1_Roundness;
        shapeAppearance.j = (e) this.edge2_Roundness;
        shapeAppearance.k = (e) this.edge3_Roundness;
        shapeAppearance.l = (e) this.edge4_Roundness;
        return shapeAppearance;
    }

    public static void validateCornerTreatment(b_2 dotTreatment) {
        if (dotTreatment instanceof i_2) {
            return;
        }
        boolean isOtherTreatment = dotTreatment instanceof d_2;
    }

    @Override
    public View getRoot() {
        // The root view is held in the first slot
        return (ConstraintLayout) corner1_Dot;
    }

    /**
     * Leaves all twelve slots null. Until they are assigned, buildShapeModel copies nulls and
     * getRoot returns null.
     */
    public ShapeOptionsBinding(int i) {}

}
