/*
 * Abstract class holding one static ModuleCapability constant, built at class initialization.
 */
package quadalor;

import capability.ModuleCapability;

public abstract class QuadaLorLogging {

    public static final ModuleCapability refinerClassId = new ModuleCapability("KotlinQuadaLor", 7);
}
