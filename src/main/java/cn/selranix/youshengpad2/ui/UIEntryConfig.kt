/*
 * Builds a fixed table of diagnostic entries the first time the object is used, keying each entry
 * by the same string as its path. The table is a linked map, so iteration follows the insertion
 * order written here. The config property hands out that same mutable map rather than a copy, so
 * entries added or changed through it are what getEntryBean later returns.
 */
package cn.selranix.youshengpad2.ui

object UIEntryConfig {

    val config: MutableMap<String, UIEntryBean>
        get() = configMap
    private val configMap = linkedMapOf<String, UIEntryBean>()
    init {
        // Unlike the other entries, this test entry loads libdiag.so with its own entry symbol;
        // its key matches the VehicleCode that UIMainActivity passes when no vehicle is
        // configured.
        configMap["uitest"]   = UIEntryBean(soName =  "libdiag.so", path =  "uitest", entryName = "_Z10test_entryv", vehicleName =  "UITEST" )
        // Every entry from here on shares the same entry symbol and differs only in library,
        // folder and display name.
        configMap["toyota"]   = UIEntryBean(soName =  "libtoyota.so", path =  "toyota", entryName = "_Z7dllmainv", vehicleName =  "TOYOTA" )
        configMap["landrover"]= UIEntryBean(soName =  "liblandrover.so", path =  "landrover", entryName = "_Z7dllmainv", vehicleName =  "LANDROVER" )
        configMap["benz"]     = UIEntryBean(soName =  "libbenz.so", path =  "benz", entryName = "_Z7dllmainv" , vehicleName =  "BENZ"       )
        configMap["bmw"]      = UIEntryBean(soName =  "libbmw.so", path =  "bmw", entryName = "_Z7dllmainv" , vehicleName =  "BMW"        )
        configMap["vw"]       = UIEntryBean(soName =  "libvw.so", path =  "vw", entryName = "_Z7dllmainv" , vehicleName =  "VW"         )

        configMap["audi"]     = UIEntryBean(soName =  "libaudi.so", path =  "audi", entryName = "_Z7dllmainv" , vehicleName =  "AUDI"       )
        configMap["skoda"]    = UIEntryBean(soName =  "libskoda.so", path =  "skoda", entryName = "_Z7dllmainv" , vehicleName =  "SKODA"      )
        configMap["porsche"]  = UIEntryBean(soName =  "libporsche.so", path =  "porsche", entryName = "_Z7dllmainv" , vehicleName =  "PORSCHE"    )
        configMap["oil"]      = UIEntryBean(soName =  "liboil.so", path =  "oil", entryName = "_Z7dllmainv" , vehicleName =  "OIL"        )
        configMap["epb"]      = UIEntryBean(soName =  "libepb.so", path =  "epb", entryName = "_Z7dllmainv" , vehicleName =  "EPB"        )
        configMap["tps"]      = UIEntryBean(soName =  "libtps.so", path =  "tps", entryName = "_Z7dllmainv" , vehicleName =  "TPS"        )
        configMap["esp"]      = UIEntryBean(soName =  "libesp.so", path =  "esp", entryName = "_Z7dllmainv" , vehicleName =  "ESP"        )
        configMap["box"]      = UIEntryBean(soName =  "libbox.so", path =  "box", entryName = "_Z7dllmainv" , vehicleName =  "BOX"        )
        configMap["bms"]      = UIEntryBean(soName =  "libbms.so", path =  "bms", entryName = "_Z7dllmainv" , vehicleName =  "BMS"        )
        configMap["sus"]      = UIEntryBean(soName =  "libsus.so", path =  "sus", entryName = "_Z7dllmainv" , vehicleName =  "SUS"        )
        configMap["adb"]      = UIEntryBean(soName =  "libadb.so", path =  "adb", entryName = "_Z7dllmainv" , vehicleName =  "ADB"        )


    }

    /**
     * Returns null for any name not added above; the lookup is case-sensitive, so keys must match
     * the lower-case forms written here.
     */
    fun getEntryBean(name: String): UIEntryBean? {
       return configMap[name]
    }

}
