/*
 * Non-instantiable type: the private constructor blocks creation and no members are declared.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public final class Config {
    private Config() { }

}
