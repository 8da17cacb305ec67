package coding;

import app.telvitix.TelviTixManager;
import app.vehicle.ListCallback;
import app.vehicle.VehicleDataRepository;

import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.bmwmodel.model.VOModel;
import com.talmedex.core.lua.job.YSBMWJobModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvitix.BmwTelviTix;

/**
 * The BMW VO coding data of the connected car, one store for the app: created at start, filled by
 * the FA coding screens. The FA (with its VO list) and the ECUs with their SWFLs come from the BMW
 * controller (readFaInfo / readAllEcu); the editor changes a copy of the VO list, the ECU screen
 * picks the modules and a CAFD (SWFL key) for each, and coding/FA writing use what is kept here.
 */
public class CodingDataManager {

    private static CodingDataManager instance;

    /** VOs of the FA as read from the car. */
    private final List<String> originVO = new ArrayList<>();
    /** VOs after the user's edits. */
    private final List<String> updateVO = new ArrayList<>();
    /** VO names picked on the add screen, applied by commit(). */
    private final List<String> pendingVO = new ArrayList<>();
    private final Map<String, BMWCodeModel.CafdsForSWEDataModule> cafds = new HashMap<>();
    private List<VOModel.ECUCellData> ecuList = new ArrayList<>();
    private List<String> chooseCells = new ArrayList<>();
    private HashMap<String, String> chooseCafdKey = new HashMap<>();
    private boolean checked;

    public static synchronized void init() {
        if (instance == null) {
            instance = new CodingDataManager();
        }
    }

    public static synchronized CodingDataManager getInstance() {
        return instance;
    }

    private BmwTelviTix controller() {
        Object cache = TelviTixManager.getInstance().getDataCache();
        return cache instanceof BmwTelviTix ? (BmwTelviTix) cache : null;
    }

    // ---------------- VO list ----------------

    /** Takes the VO list of the FA just read as both the original and the editable list. */
    public void initVO() {
        reset();
        BmwTelviTix bmw = controller();
        if (bmw != null && bmw.getFaInfo() != null && bmw.getFaInfo().voArr != null) {
            originVO.addAll(bmw.getFaInfo().voArr);
            updateVO.addAll(bmw.getFaInfo().voArr);
        }
    }

    /** A fresh list of the current VOs, each with its description. */
    public List<VOModel.VOListCellData> getVOList() {
        List<VOModel.VOListCellData> list = new ArrayList<>();
        for (String name : updateVO) {
            VOModel.VOListCellData cell = new VOModel.VOListCellData();
            cell.name = name;
            cell.desc = getDescription(name);
            list.add(cell);
        }
        return list;
    }

    public void removeVO(String name) {
        updateVO.remove(name);
    }

    /** VOs that can be added: those of the car's FA that are not in the current list. */
    public List<String> getVoNames() {
        List<String> names = new ArrayList<>();
        for (String name : originVO) {
            if (!updateVO.contains(name) && !names.contains(name)) {
                names.add(name);
            }
        }
        Collections.sort(names);
        return names;
    }

    /** Text shown beside a VO code. The FA read from the car carries only the codes, and no VO
     *  catalog is served to the app, so the description is empty. */
    public String getDescription(String name) {
        return "";
    }

    public String getVoInfo(String name) {
        return getDescription(name);
    }

    public void saveVoList(List<String> names) {
        pendingVO.clear();
        pendingVO.addAll(names);
    }

    public void commit() {
        for (String name : pendingVO) {
            if (!updateVO.contains(name)) {
                updateVO.add(name);
            }
        }
        pendingVO.clear();
    }

    public List<String> getOriginVO() {
        return new ArrayList<>(originVO);
    }

    public List<String> getUpdateVO() {
        return new ArrayList<>(updateVO);
    }

    /** The FA read from the car with the edited VO list, for writing back. */
    public YSBMWJobModel.YSBMWFAInfo getFAData() {
        YSBMWJobModel.YSBMWFAInfo fa = new YSBMWJobModel.YSBMWFAInfo();
        BmwTelviTix bmw = controller();
        YSBMWJobModel.YSBMWFAInfo read = bmw == null ? null : bmw.getFaInfo();
        if (read != null) {
            fa.version = read.version;
            fa.sigData = read.sigData;
            fa.productDate = read.productDate;
            fa.vehicleCode = read.vehicleCode;
            fa.typeCode = read.typeCode;
            fa.paintCode = read.paintCode;
            fa.interiorCode = read.interiorCode;
            fa.eWordArr = new ArrayList<>(read.eWordArr);
            fa.hoWordArr = new ArrayList<>(read.hoWordArr);
            fa.vin = read.vin;
        }
        fa.voArr = new ArrayList<>(updateVO);
        return fa;
    }

    // ---------------- ECUs and CAFDs ----------------

    /** The ECUs read from the car (module address -> SWFLs), named from the module list. */
    public List<VOModel.ECUCellData> getEcuList() {
        ecuList = new ArrayList<>();
        BmwTelviTix bmw = controller();
        HashMap<String, List<String>> map = bmw == null ? null : bmw.getCafdsMap();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                VOModel.ECUCellData cell = new VOModel.ECUCellData();
                cell.module = entry.getKey();
                String name = VehicleDataRepository.getInstance().findModuleName(entry.getKey());
                cell.disName = name.isEmpty() ? entry.getKey() : name;
                cell.files = entry.getValue() == null ? new ArrayList<String>() : new ArrayList<>(entry.getValue());
                ecuList.add(cell);
            }
        }
        return ecuList;
    }

    public VOModel.ECUCellData getEcuCellData(String module) {
        for (VOModel.ECUCellData cell : ecuList) {
            if (cell.module.equals(module)) {
                return cell;
            }
        }
        return null;
    }

    /** CAFDs of one module, loaded once from the server and then kept (the CAFD screen reorders them). */
    public void loadCafds(String module, DataCallback<BMWCodeModel.CafdsForSWEDataModule> callback) {
        BMWCodeModel.CafdsForSWEDataModule cached = cafds.get(module);
        if (cached != null) {
            callback.onData(cached);
            return;
        }
        loadCafdsForModules(Collections.singletonList(module), new DataCallback<List<BMWCodeModel.CafdsForSWEDataModule>>() {
            @Override
            public void onData(List<BMWCodeModel.CafdsForSWEDataModule> data) {
                callback.onData(cafds.get(module));
            }
        });
    }

    public void loadCafdForModule(String module, DataCallback<BMWCodeModel.CafdsForSWEDataModule> callback) {
        loadCafds(module, callback);
    }

    /** Loads the CAFDs of the modules not loaded yet; answers with those of all the modules given. */
    public void loadCafdsForModules(List<String> modules, DataCallback<List<BMWCodeModel.CafdsForSWEDataModule>> callback) {
        List<String> missing = new ArrayList<>();
        for (String module : modules) {
            if (!cafds.containsKey(module)) {
                missing.add(module);
            }
        }
        BmwTelviTix bmw = controller();
        if (missing.isEmpty() || bmw == null) {
            callback.onData(collect(modules));
            return;
        }
        bmw.loadCafdsModules(missing, new ListCallback<List<BMWCodeModel.CafdsForSWEDataModule>>() {
            @Override
            public void onResult(List<BMWCodeModel.CafdsForSWEDataModule> loaded) {
                if (loaded != null) {
                    for (BMWCodeModel.CafdsForSWEDataModule data : loaded) {
                        cafds.put(data.canAddr, data);
                    }
                }
                callback.onData(collect(modules));
            }
        });
    }

    private List<BMWCodeModel.CafdsForSWEDataModule> collect(List<String> modules) {
        List<BMWCodeModel.CafdsForSWEDataModule> list = new ArrayList<>();
        for (String module : modules) {
            if (cafds.get(module) != null) {
                list.add(cafds.get(module));
            }
        }
        return list;
    }

    /** The SWFL chosen for the module, else the first one (the CAFD screen keeps the chosen one first). */
    public BMWCodeModel.SWFLDataInfo getSelectedCafd(String module) {
        BMWCodeModel.CafdsForSWEDataModule data = cafds.get(module);
        if (data == null || data.swfls == null || data.swfls.isEmpty()) {
            return null;
        }
        String key = chooseCafdKey.get(module);
        for (BMWCodeModel.SWFLDataInfo swfl : data.swfls) {
            if (swfl.key.equals(key)) {
                return swfl;
            }
        }
        return data.swfls.get(0);
    }

    public String getDefaultCafdKey(String module) {
        BMWCodeModel.CafdsForSWEDataModule data = cafds.get(module);
        return data == null || data.swfls == null || data.swfls.isEmpty() ? "" : data.swfls.get(0).key;
    }

    /** The CAFD names of the module's selected SWFL, comma-joined ("" before its CAFDs are loaded). */
    public String getVersion(String module) {
        BMWCodeModel.SWFLDataInfo swfl = getSelectedCafd(module);
        if (swfl == null || swfl.cafds == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String cafd : swfl.cafds) {
            if (sb.length() > 0) sb.append(',');
            sb.append(cafd);
        }
        return sb.toString();
    }

    // ---------------- Coding ----------------

    public void setChooseCells(List<String> cells) {
        chooseCells = new ArrayList<>(cells);
    }

    public void setChooseCafdKey(HashMap<String, String> keys) {
        chooseCafdKey = new HashMap<>(keys);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Whether the FA is written after coding: the user ticked it. */
    public boolean isWriteFA() {
        return checked;
    }

    public List<String> getCodeModules() {
        return new ArrayList<>(chooseCells);
    }

    /** The CAFDs of the SWFL chosen for the module, which coding writes. */
    public List<String> getCodeItems(String module) {
        BMWCodeModel.CafdsForSWEDataModule data = cafds.get(module);
        String key = chooseCafdKey.get(module);
        if (data != null && data.swfls != null) {
            for (BMWCodeModel.SWFLDataInfo swfl : data.swfls) {
                if (swfl.key.equals(key)) {
                    return new ArrayList<>(swfl.cafds);
                }
            }
            if (!data.swfls.isEmpty()) {
                return new ArrayList<>(data.swfls.get(0).cafds);
            }
        }
        return new ArrayList<>();
    }

    public void reset() {
        originVO.clear();
        updateVO.clear();
        pendingVO.clear();
        cafds.clear();
        ecuList = new ArrayList<>();
        chooseCells = new ArrayList<>();
        chooseCafdKey = new HashMap<>();
        checked = false;
    }
}
