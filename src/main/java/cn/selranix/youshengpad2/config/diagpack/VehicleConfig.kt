/*
 * Builds a vehicle configuration from a pull parser. SINGLEVEHICLE entries become SingleVehicle
 * objects, and the MAINCONFIG section fills vehicle-name lists for diagnosis, special, security
 * and brush settings, plus a brand-to-vehicle-name map for cloud diagnosis. loadXML dispatches
 * top-level tags, loadMainConfig dispatches section tags, and each section loader reads up to its
 * own end tag. All loaders share the one parser and are entered after the caller moves past the
 * start tag. They return with the parser on the end tag, so the caller's next() resumes after it.
 * Results are appended, so a second loadXML on the same object accumulates.
 */
package cn.selranix.youshengpad2.config.diagpack

import ca.Keep2 as Keep
import app.BuildConfig
import app.log2.LogUtils
import org.xmlpull.v1.XmlPullParser

class VehicleConfig {
    var singleVehicles: MutableList<SingleVehicle> = mutableListOf()
    var diagConfig: MutableList<String> = mutableListOf()
    var speicalConfig: MutableList<String> = mutableListOf()
    var securityConfig: MutableList<String> = mutableListOf()
    /**
     * Maps brand id to vehicle name; a later entry for the same brand id replaces the earlier one,
     * while the lists keep duplicates.
     */
    var cloudDiagnosisConfig: MutableMap<String, String> = mutableMapOf()
    var brushConfig: MutableList<String> = mutableListOf()

    @Keep
    companion object {
        const val TAG = "VehicleConfig"
    }

    /**
     * Has no end-tag exit, and once MAINCONFIG is reached, loadMainConfig runs to END_DOCUMENT.
     * Only SINGLEVEHICLE entries placed before MAINCONFIG are collected here.
     */
    fun loadXML(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "SINGLEVEHICLE" -> {
                        val singleVehicle = SingleVehicle()
                        singleVehicle.name = parser.getAttributeValue(null, "name")
                        singleVehicle.path = parser.getAttributeValue(null, "path")
                        singleVehicle.vehicleName = parser.getAttributeValue(null, "vehiclename")
                        singleVehicle.moduleCode = parser.getAttributeValue(null, "module_code")
                        // Moves onto the first event inside the element so SingleVehicle.loadXML
                        // does not see this start tag again; for a self-closing SINGLEVEHICLE that
                        // event is already its end tag.
                        parser.next()
                        singleVehicle.loadXML(parser)
                        singleVehicles.add(singleVehicle)
                    }

                    "MAINCONFIG" -> {
                        // Skips the MAINCONFIG start tag; the call then consumes every remaining
                        // event, because loadMainConfig only stops at END_DOCUMENT.
                        parser.next()
                        loadMainConfig(parser)
                    }

                    else -> {
                        LogUtils.warn(TAG, "Unknow tag: ${parser.name}")
                    }
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Sections may come in any order and may repeat; a repeated section appends to the same list.
     * Each section loader leaves the parser on its end tag, which this loop's next() steps past.
     */
    private fun loadMainConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "DIAGCONFIG" -> {
                        parser.next()
                        loadDiagConfig(parser)
                    }

                    "SPECIALCONFIG" -> {
                        parser.next()
                        loadSpecialConfig(parser)
                    }

                    "SECURITYCONFIG" -> {
                        parser.next()
                        loadSecurityConfig(parser)
                    }

                    "CLOUDDIAGNOSIS" -> {
                        parser.next()
                        loadCloudDiagnosisConfig(parser)
                    }

                    "BRUSHCONFIG" -> {
                        parser.next()
                        loadBrushConfig(parser)
                    }

                    else -> LogUtils.warn(TAG, "MainConfig Unknow tag: ${parser.name}")
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Each VEHICLENAME text is read with nextText, which leaves the parser on that element's end
     * tag; this loop then ignores that end tag because it is not DIAGCONFIG. Example: a DIAGCONFIG
     * holding two VEHICLENAME elements that both contain A adds A twice, then returns on the
     * DIAGCONFIG end tag.
     */
    private fun loadDiagConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "VEHICLENAME" -> diagConfig.add(parser.nextText())

                    else -> LogUtils.warn(TAG, "DiagConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "DIAGCONFIG" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }

    /**
     * Follows the same steps as loadDiagConfig, collecting into speicalConfig and stopping at the
     * SPECIALCONFIG end tag.
     */
    private fun loadSpecialConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "VEHICLENAME" -> speicalConfig.add(parser.nextText())

                    else -> LogUtils.warn(TAG, "SpecialConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "SPECIALCONFIG" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }

    /**
     * Follows the same steps as loadDiagConfig, collecting into securityConfig and stopping at the
     * SECURITYCONFIG end tag.
     */
    private fun loadSecurityConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "VEHICLENAME" -> securityConfig.add(parser.nextText())

                    else -> LogUtils.warn(TAG, "SecurityConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "SECURITYCONFIG" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }

    /**
     * Brand entries can sit directly in the section or inside FLAVOR blocks. Bare
     * CLOUDDIAGNOSIS2RD entries count only until the first FLAVOR block has been read. Every
     * FLAVOR block is read to its end tag, whatever its name, so the parser always moves past it.
     */
    private fun loadCloudDiagnosisConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        // Set after the first FLAVOR block, whether or not that block's entries were kept.
        var flavorDevTag: Boolean = false
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "FLAVOR" -> {
                        // Entries of a flavor block only count when the build flavor matches
                        when (parser.getAttributeValue(null, "name")) {
                            "beta" -> {
                                // Uses a substring test on the lowercased build flavor. A flavor
                                // named betaRelease gives betarelease, which contains beta, so the
                                // entries go into cloudDiagnosisConfig; otherwise they go into a
                                // throwaway map that is dropped.
                                if (BuildConfig.FLAVOR.lowercase().contains("beta")) {
                                    loadCloudDiagnosis2rdConfig(parser, cloudDiagnosisConfig)
                                } else {
                                    loadCloudDiagnosis2rdConfig(parser, mutableMapOf())
                                }
                            }

                            "dev" -> {
                                if (BuildConfig.FLAVOR.lowercase().contains("dev")) {
                                    loadCloudDiagnosis2rdConfig(parser, cloudDiagnosisConfig)
                                } else {
                                    loadCloudDiagnosis2rdConfig(parser, mutableMapOf())
                                }
                            }

                            else -> {
                                // Blocks with any other name, or with no name attribute, are
                                // always kept.
                                loadCloudDiagnosis2rdConfig(parser, cloudDiagnosisConfig)
                            }
                        }
                        flavorDevTag = true
                    }
                    "CLOUDDIAGNOSIS2RD" -> {
                        // Example: a bare entry, then a FLAVOR block, then another bare entry; the
                        // first bare entry is stored and the second is skipped.
                        if (!flavorDevTag) {
                            cloudDiagnosisConfig.put(
                                parser.getAttributeValue(null, "brandid"),
                                parser.getAttributeValue(null, "vehiclename")
                            )
                        }
                    }

                    else -> LogUtils.warn(TAG, "CloudDiagnosisConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "CLOUDDIAGNOSIS" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }

    /**
     * Entered on the FLAVOR start tag itself, and returns on the first FLAVOR end tag, leaving the
     * parser there for the caller's next(). Writes into whichever map it is given, so the caller
     * decides whether the block's entries are kept; a repeated brand id overwrites the earlier
     * one.
     */
    private fun loadCloudDiagnosis2rdConfig(parser: XmlPullParser, mapConfig: MutableMap<String, String>) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "CLOUDDIAGNOSIS2RD" -> mapConfig.put(
                        parser.getAttributeValue(null, "brandid"),
                        parser.getAttributeValue(null, "vehiclename")
                    )

                    else -> LogUtils.warn(TAG, "CloudDiagnosisConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "FLAVOR" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }

    /**
     * Follows the same steps as loadDiagConfig, collecting into brushConfig until the BRUSHCONFIG
     * end tag.
     */
    private fun loadBrushConfig(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "VEHICLENAME" -> brushConfig.add(parser.nextText())

                    else -> LogUtils.warn(TAG, "BrushConfig Unknow tag: ${parser.name}")
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "BRUSHCONFIG" -> {
                        return
                    }
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }
}
