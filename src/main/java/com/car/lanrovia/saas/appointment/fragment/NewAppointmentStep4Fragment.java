/*
 * Fourth and last step of the new-appointment flow: it shows a summary of the customer, the chosen
 * projects and the arrival time from the host activity's AddAppointmentData. The activity calls
 * updateAddAppointmentData after step 3, and Next submits through AddAppointment. Last and the
 * back key both return to step index 2. The lifecycle overrides only call super.
 */
package com.car.lanrovia.saas.appointment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.appointment.activity.NewAppointmentActivity;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.lanrovia.interfaces.saas.data.AddAppointmentData;
import com.talmedex.base.utils.StringUtils;

public class NewAppointmentStep4Fragment extends Fragment implements BackPressHandler {

    private TextView mLastStep;
    private TextView mNextStep;
    private NewAppointmentProcessView mProcessView;
    private TextView mCustomer;
    private TextView mProject;
    private TextView mArriveTime;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_appointment_step4, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        registerListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void registerListener() {
        // Same step index 2 that onBackPressed uses.
        mLastStep.setOnClickListener(v ->
                ((NewAppointmentActivity) getActivity()).nextStep(2)
        );
        mNextStep.setOnClickListener(v ->
                ((NewAppointmentActivity) getActivity()).AddAppointment()
        );

    }


    private void initView(View view) {
        mLastStep = view.findViewById(R.id.last);
        mNextStep = view.findViewById(R.id.next);
        mProcessView = view.findViewById(R.id.processView);
        // Index 3 marks the final step in the progress view.
        mProcessView.update(3);

        mCustomer = view.findViewById(R.id.customer);
        mProject = view.findViewById(R.id.project);
        mArriveTime = view.findViewById(R.id.arrive_time);

    }

    /**
     * Reads the data fresh on each call, so it shows whatever the earlier steps saved in the
     * activity.
     */
    public void updateAddAppointmentData() {
        AddAppointmentData data = ((NewAppointmentActivity) getActivity()).getAddAppointmentData();

        // Without a mobile number the customer line falls back to the activity's customer and car
        // text.
        if (TextUtils.isEmpty(data.mobile)) {
            mCustomer.setText(((NewAppointmentActivity) getActivity()).getCustomerCarInfoStr());
        } else {
            mCustomer.setText(data.mobile);
        }

        String projectName = "";
        // Projects are joined with "/" and no trailing separator: ["A", "B", "C"] gives "A/B/C",
        // and an empty list gives an empty string.
        for (int i = 0; i < data.item_list.size(); i++) {
            projectName = StringUtils.append(projectName, data.item_list.get(i));
            if (i != data.item_list.size() - 1) {
                projectName = StringUtils.append(projectName, "/");
            }
        }
        mProject.setText(projectName);

        mArriveTime.setText(data.arrival_time);
    }

    @Override
    public void onBackPressed() {
        ((NewAppointmentActivity) getActivity()).nextStep(2);
    }
}
