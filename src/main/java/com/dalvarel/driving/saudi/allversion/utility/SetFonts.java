/*
 * Empty class with no fields or methods; it only declares the type.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class SetFonts {
}
