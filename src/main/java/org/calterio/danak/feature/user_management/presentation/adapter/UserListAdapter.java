/*
 * Shows a list of users, each with an active flag, as RecyclerView rows with the full name, a
 * status view and an edit button. ListAdapter compares each new list against the old one with
 * DiffCallback: rows are matched by user id and redrawn only when first name, last name or
 * activeness change. A tap on a row and a tap on its edit button each report the row's current
 * adapter position to their own listener, so both listeners must be set before the user can tap.
 */
package org.calterio.danak.feature.user_management.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.calterio.danak.R;
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness;

public class UserListAdapter extends ListAdapter<UserWithActiveness, UserListAdapter.UserListViewHolder> {

    private OnItemClickListener onItemClickListener;
    private OnEditUserClickListener onEditUserClickListener;

    public UserListAdapter(@NonNull DiffCallback diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder holder, int position) {
        UserWithActiveness userWithActiveness = getItem(position);
        // First and last name are joined with one space, so "Ada" and "Lee" give "Ada Lee".
        String userName = String.format("%s %s", userWithActiveness.getUser().getFirstName(), userWithActiveness.getUser().getLastName());
        holder.setName(userName);
        holder.setStatus(userWithActiveness.isActive());
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not taken from the bound position,
            // because the row may have moved since binding; NO_POSITION, as during a pending
            // layout or after removal, makes the click do nothing.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) onItemClickListener.onClick(currentPosition);
        });
        holder.setOnEditButtonClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) onEditUserClickListener.onClick(currentPosition);
        });
    }

    public void setOnEditUserClickListener(OnEditUserClickListener onEditUserClickListener) {
        this.onEditUserClickListener = onEditUserClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnEditUserClickListener {
        void onClick(int position);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class UserListViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView nameView;
        private final AppCompatTextView statusView;
        private final MaterialButton editButtonView;

        public UserListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.status);
            editButtonView = itemView.findViewById(R.id.edit_user);
            nameView.setSelected(true);
        }

        public void setName(String name) {
            this.nameView.setText(name);
        }

        public void setOnEditButtonClickListener(View.OnClickListener onClickListener) {
            editButtonView.setOnClickListener(onClickListener);
        }

        public void setStatus(boolean active) {
            // INVISIBLE keeps the status view's space, so the row layout does not shift when
            // activeness changes.
            statusView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<UserWithActiveness> {

        @Override
        public boolean areItemsTheSame(@NonNull UserWithActiveness oldItem, @NonNull UserWithActiveness newItem) {
            // Matching on id makes a user whose name or status changed count as the same row,
            // updated in place rather than removed and inserted.
            return oldItem.getUser().getId() == newItem.getUser().getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserWithActiveness oldItem, @NonNull UserWithActiveness newItem) {
            // Only the fields the row displays are compared, so changes to any other user data do
            // not rebind the row.
            return oldItem.getUser().getFirstName().equals(newItem.getUser().getFirstName())
                    && oldItem.getUser().getLastName().equals(newItem.getUser().getLastName())
                    && oldItem.isActive() == newItem.isActive();
        }
    }
}
