/*
 * Creates the ten alarm sound events when the class is first loaded and hands them out as one
 * array for registration.
 */
package net.braratia.wildplots.core.sounds;

import net.braratia.wildplots.RegistryEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class WPSounds {

    public static SoundEvent ALARM_1 = registerSound("alarm.alarm1");
    public static SoundEvent ALARM_2 = registerSound("alarm.alarm2");
    public static SoundEvent ALARM_3 = registerSound("alarm.alarm3");
    public static SoundEvent ALARM_4 = registerSound("alarm.alarm4");
    public static SoundEvent ALARM_5 = registerSound("alarm.alarm5");
    public static SoundEvent ALARM_6 = registerSound("alarm.alarm6");
    public static SoundEvent ALARM_7 = registerSound("alarm.alarm7");
    public static SoundEvent ALARM_8 = registerSound("alarm.alarm8");
    public static SoundEvent ALARM_9 = registerSound("alarm.alarm9");
    public static SoundEvent ALARM_10 = registerSound("alarm.alarm10");

    /**
     * Returns the already built instances, alarm1 to alarm10 in order; no new events are created
     * here.
     */
    public static SoundEvent[] register() {
        return new SoundEvent[]{ALARM_1, ALARM_2, ALARM_3, ALARM_4, ALARM_5, ALARM_6, ALARM_7, ALARM_8, ALARM_9, ALARM_10};
    }

    private static SoundEvent registerSound(String soundName) {
        // The location from RegistryEvents serves as both the sound's ID and its registry name, so
        // a key such as "alarm.alarm3" names one entry for both.
        ResourceLocation soundID = RegistryEvents.location(soundName);

        return new SoundEvent(soundID).setRegistryName(soundID);
    }

}
