// Stand-in for NeoForge loader's EventBusSubscriber: marks a class the loader registers on the game's bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Dist[] value();
}
