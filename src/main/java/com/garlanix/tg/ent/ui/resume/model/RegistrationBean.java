/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.garlanix.tg.ent.ui.resume.model;

public class RegistrationBean {
}
