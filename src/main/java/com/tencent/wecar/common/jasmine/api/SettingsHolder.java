/*
 * Holds the Settings singleton, created when getInstance first reaches this class.
 */
package com.tencent.wecar.common.jasmine.api;

class SettingsHolder {
    static Settings instance = new Settings();
}
