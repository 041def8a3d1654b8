// Stand-in for React Native's autolinking output (com.facebook.react.PackageList is generated at build time): lists the project's own native-module packages.
package com.facebook.react;

import android.app.Application;
import com.galvetor.reactnativebrownfield.ReactNativeBrownfieldPackage;
import com.soldavan.SoldaVanPackage;
import com.zalneria.ZalneRiaPackage;
import expo.modules.ExpoModulesPackage;
import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {}

    public PackageList(Application application) {}

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new ReactNativeBrownfieldPackage(),
                new SoldaVanPackage(),
                new ZalneRiaPackage(),
                new ExpoModulesPackage()));
    }
}
