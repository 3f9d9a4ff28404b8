// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken: an anonymous subclass names the type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    // The type argument of the anonymous subclass, e.g. "com.example.IMagicalPower".
    String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType pt)) {
            throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass");
        }
        return pt.getActualTypeArguments()[0].getTypeName();
    }
}
